// Stand-in for com.facebook.accountkit.ui.LoginType (Facebook Account Kit, discontinued and not served).
package com.facebook.accountkit.ui;

public enum LoginType {
    EMAIL,
    PHONE
}
