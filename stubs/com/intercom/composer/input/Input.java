// Stand-in for the Intercom composer's Input (one input mode of the messenger composer; the stand-in SDK has no composer).
package com.intercom.composer.input;

public class Input {
}
