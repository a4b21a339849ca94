/*
 * Bundles two Path objects and a PathMeasure, each created by its factory unless the caller
 * supplies one.
 */
package app.path

import graphics.Path
import graphics.PathMeasure
import graphics.PathFactory
import graphics.PathMeasureFactory

class PathInputs(
    val checkPath: Path = PathFactory.createPath(),
    val pathMeasure: PathMeasure = PathMeasureFactory.createPathMeasure(),
    val pathToDraw: Path = PathFactory.createPath()
)
