/*
 * Holds the settings of one prompt dialog as described by the server, as plain fields with a
 * getter and setter each and no logic or validation. Besides the dialog's title, sub text, image
 * and copy text, it carries three parallel button groups: positive, negative and neutral. Each
 * group is made of a show flag, label text, color and call-to-action string. Unset strings read
 * null, and unset flags and the version read false and 0.
 */
package com.cysator.duha.data.model.config;

/** A server-driven prompt dialog. */
public class PromptConfig {
    /**
     * A plain flag this class attaches no behaviour to; it reads false until set.
     */
    private boolean blocker;
    private int version;
    private String title;
    private String subText;
    /**
     * The image address and its aspect ratio are both kept as raw strings; nothing here parses the
     * ratio or checks the address.
     */
    private String imageUrl;
    private String imageAspectRatio;
    private String copyText;
    /**
     * The three show flags are public and also have accessors, so direct field access and the
     * isShow/setShow methods read and write the same value.
     */
    public boolean showPositiveButton;
    private String positiveText;
    /**
     * Colors and calls to action are stored as received, unparsed. A button's text, color, action
     * and show flag are independent fields, so a flag can be true while its text or action is
     * still null.
     */
    private String positiveButtonColor;
    private String positiveCallToAction;
    public boolean showNegativeButton;
    private String negativeText;
    private String negativeButtonColor;
    private String negativeCallToAction;
    public boolean showNeutralButton;
    private String neutralText;
    private String neutralButtonColor;
    private String neutralCallToAction;

    public boolean isBlocker() { return blocker; }
    public void setBlocker(boolean blocker) { this.blocker = blocker; }
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubText() { return subText; }
    public void setSubText(String subText) { this.subText = subText; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getImageAspectRatio() { return imageAspectRatio; }
    public void setImageAspectRatio(String imageAspectRatio) { this.imageAspectRatio = imageAspectRatio; }
    public String getCopyText() { return copyText; }
    public void setCopyText(String copyText) { this.copyText = copyText; }
    public boolean isShowPositiveButton() { return showPositiveButton; }
    public void setShowPositiveButton(boolean showPositiveButton) { this.showPositiveButton = showPositiveButton; }
    public String getPositiveText() { return positiveText; }
    public void setPositiveText(String positiveText) { this.positiveText = positiveText; }
    public String getPositiveButtonColor() { return positiveButtonColor; }
    public void setPositiveButtonColor(String positiveButtonColor) { this.positiveButtonColor = positiveButtonColor; }
    public String getPositiveCallToAction() { return positiveCallToAction; }
    public void setPositiveCallToAction(String positiveCallToAction) { this.positiveCallToAction = positiveCallToAction; }
    public boolean isShowNegativeButton() { return showNegativeButton; }
    public void setShowNegativeButton(boolean showNegativeButton) { this.showNegativeButton = showNegativeButton; }
    public String getNegativeText() { return negativeText; }
    public void setNegativeText(String negativeText) { this.negativeText = negativeText; }
    public String getNegativeButtonColor() { return negativeButtonColor; }
    public void setNegativeButtonColor(String negativeButtonColor) { this.negativeButtonColor = negativeButtonColor; }
    public String getNegativeCallToAction() { return negativeCallToAction; }
    public void setNegativeCallToAction(String negativeCallToAction) { this.negativeCallToAction = negativeCallToAction; }
    public boolean isShowNeutralButton() { return showNeutralButton; }
    public void setShowNeutralButton(boolean showNeutralButton) { this.showNeutralButton = showNeutralButton; }
    public String getNeutralText() { return neutralText; }
    public void setNeutralText(String neutralText) { this.neutralText = neutralText; }
    public String getNeutralButtonColor() { return neutralButtonColor; }
    public void setNeutralButtonColor(String neutralButtonColor) { this.neutralButtonColor = neutralButtonColor; }
    public String getNeutralCallToAction() { return neutralCallToAction; }
    public void setNeutralCallToAction(String neutralCallToAction) { this.neutralCallToAction = neutralCallToAction; }
}
