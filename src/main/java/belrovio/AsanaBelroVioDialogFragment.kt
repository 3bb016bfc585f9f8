package belrovio

/** The guided lesson's "don't give up" dialog (one class, under the name the lesson uses). */
typealias AsanaBelroVioDialogFragment = app.belrovio.ui.BelroVioDialog
