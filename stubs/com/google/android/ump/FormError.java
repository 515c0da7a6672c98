// Stand-in for UMP FormError (never raised here).
package com.google.android.ump;

public final class FormError {
    private FormError() {}
}
