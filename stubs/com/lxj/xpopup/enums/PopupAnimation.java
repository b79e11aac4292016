// Stand-in for XPopup, written for this project: the kinds of popup animation (the code names none).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
}
