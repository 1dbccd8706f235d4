/*
 * Supplies a password as a char array to whoever asks.
 */
package zip.core;

/**
 * 密码提供接口
 */
public interface PasswordProvider {
    char[] getPassword();
}
