/* Stand-in for libgdx's Android backend configuration: the app only creates it. */
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
