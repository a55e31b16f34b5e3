package me.dradalin.framework.ui.dialog

// No-op default action
internal object CommonDialogShowWithAction1 : () -> Unit {
    /**
     * Does nothing; one shared instance serves every caller needing an empty action.
     */
    override fun invoke() {}
}
