package app.common;

/**
 * Type of ImportanceTopView's ticker field; the header counts down with its CountDownTimer, so
 * nothing reads the ticker.
 */
public class CountdownHolder {
}
