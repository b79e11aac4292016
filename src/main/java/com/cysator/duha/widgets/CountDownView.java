// The floating first-recharge countdown badge; holds the time its listeners start from.
package com.cysator.duha.widgets;

public class CountDownView {
    public static int defaultTime() {
        return 0;
    }
}
