/*
 * Builds a RotationListener for the given fragment, using its context.
 */
package com.bravotra.baselib.fragment

class RotationListenerFactory(private val fragment: CameraXFragment) : () -> RotationListener{
    override fun invoke() = RotationListener(fragment, fragment.requireContext())
}
