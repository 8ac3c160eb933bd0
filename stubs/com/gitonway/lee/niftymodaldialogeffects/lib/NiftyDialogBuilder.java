// Stand-in for the Nifty dialog library's builder, which is served only as an AAR: the app uses it
// only as a field's type.
package com.gitonway.lee.niftymodaldialogeffects.lib;

public class NiftyDialogBuilder {
}
