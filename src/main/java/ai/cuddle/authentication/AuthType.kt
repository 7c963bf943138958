/*
 * The sign-in providers; GoogleAuthImpl reports GOOGLE once its client is set up.
 */
package ai.cuddle.authentication

enum class AuthType {
    GOOGLE,
    MICROSOFT
}
