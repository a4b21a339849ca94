package com.bravotra.puzzcommon.puzzlephoto

import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel

/**
 * PuzzlePhotoActivity's view model; the photos are loaded by PuzzlePhotoItemMVVMViewModel.
 */
class PuzzlePhotoMVVMViewModel : BaseMVVMViewModel()
