/*
 * Interface with no methods, implemented by VisionImage.
 */
package mlkit.tasks;

public interface ImageSource {}
