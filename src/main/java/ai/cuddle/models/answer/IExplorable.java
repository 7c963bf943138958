/*
 * Marker interface with no members; implementing it requires no methods.
 */
package ai.cuddle.models.answer;

public interface IExplorable {
}
