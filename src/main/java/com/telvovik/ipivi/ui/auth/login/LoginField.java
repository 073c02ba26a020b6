/*
 * Keys that tell LoginForm's two validated fields apart: email and password.
 */
package com.telvovik.ipivi.ui.auth.login;

public enum LoginField {
    EMAIL,
    PASSWORD
}
