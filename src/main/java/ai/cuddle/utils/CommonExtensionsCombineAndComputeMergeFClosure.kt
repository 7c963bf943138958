/*
 * A no-argument function object; every invocation throws NullPointerException.
 */
package ai.cuddle.utils

internal class CommonExtensionsCombineAndComputeMergeFClosure : ()->Unit{
    override fun invoke() {
        throw NullPointerException()
    }

}
