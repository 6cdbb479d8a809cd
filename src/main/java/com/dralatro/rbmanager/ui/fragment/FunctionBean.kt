package com.dralatro.rbmanager.ui.fragment

/**
 * One cell of a device home's function grid (desk and printer homes): its name, icon and what a tap does.
 */
class FunctionBean(val functionName: String, val functionIcon: Int, val functionAction: () -> Unit)
