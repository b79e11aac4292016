// Stand-in for the Adjust SDK, written for this project.
package com.adjust.sdk;

public enum LogLevel { VERBOSE }
