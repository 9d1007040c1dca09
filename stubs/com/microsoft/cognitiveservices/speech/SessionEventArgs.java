// Stand-in for the Microsoft Speech SDK: the arguments of a session event (here: session stopped).
package com.microsoft.cognitiveservices.speech;

public class SessionEventArgs {
    SessionEventArgs() {
    }
}
