// Stand-in for Facebook Login, written for this project.
package com.facebook;

public final class AuthenticationToken {
}
