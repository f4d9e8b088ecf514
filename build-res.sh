#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs
# to target/aar/main (compile+runtime scope) and target/aar/test (test scope).
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
set -euo pipefail
shopt -s nullglob
BASE=$1 OUT=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/aapt
APK=$OUT/resources.ap_
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

# 1) Explode each AAR; classes.jar + libs/*.jar go to target/classes (main AARs) or
#    target/test-classes (test AARs, e.g. androidx.test:monitor that Robolectric needs).
explode() { # <dir with .aar files> <class output dir>
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    if [ ! -f "$a" ]; then continue; fi
    d=${a%.aar}
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
explode "$OUT/aar/main" "$OUT/classes"
explode "$OUT/aar/test" "$OUT/test-classes"

# 2) aapt: app res first (wins), each AAR's res/assets as auto-added overlay; R for every package.
APP_PKG=$(pkg_of "$MANIFEST")
res_args=(-S "$BASE/src/main/res")
asset_args=()
if [ -d "$BASE/src/main/assets" ]; then asset_args+=(-A "$BASE/src/main/assets"); fi
extra=()
for m in "$OUT"/aar/main/*/AndroidManifest.xml; do
  d=${m%/AndroidManifest.xml}
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then asset_args+=(-A "$d/assets"); fi
  p=$(pkg_of "$m")
  # androidx.cardview's R is kept in the sources
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ "$p" != androidx.cardview ]; then extra+=("$p"); fi
done
extra_csv=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN" && mkdir -p "$GEN"
# No --non-constant-id: it would apply to the app R too (switch/case on R.id needs constants).
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" --extra-packages "$extra_csv" -J "$GEN" -F "$APK"

# 3) Robolectric "build system API" file -> binary resources from the .ap_
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
