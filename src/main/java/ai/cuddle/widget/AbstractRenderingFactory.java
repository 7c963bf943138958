/*
 * Empty class with no fields or methods, holding no state or behaviour.
 */
package ai.cuddle.widget;

public class AbstractRenderingFactory {
}
