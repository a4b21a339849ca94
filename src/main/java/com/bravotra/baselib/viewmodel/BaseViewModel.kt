package com.bravotra.baselib.viewmodel

/**
 * The same base view model (loading, launch, launchDialog, launchIO) as the puzzle modules'.
 */
typealias BaseViewModel = com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
