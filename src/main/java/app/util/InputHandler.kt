/*
 * Generic handler typed by a Listener input and an output type, exposing accept.
 */
package app.util

class InputHandler<InputType: Listener,OutputType> {


    fun accept(input: InputType){}
}
