/*
 * Stand-in for Google's User Messaging Platform (not served by the registry): a consent service,
 * so it is not rebuilt. The consent info update succeeds, no form is required (the dismissed
 * listener gets null) and ads may be requested.
 */
package com.google.android.ump;

public class FormError {
  private final int errorCode;
  private final String message;

  public FormError(int errorCode, String message) {
    this.errorCode = errorCode;
    this.message = message;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    return message;
  }
}
