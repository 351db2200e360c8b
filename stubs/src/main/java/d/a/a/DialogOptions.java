// Stand-in for the rate-dialog library (it keeps these members private): the dialog's options.
package d.a.a;

/**
 * Empty here; the library's options hold the dialog's texts and button settings.
 */
public class DialogOptions {
}
