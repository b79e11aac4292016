package com.cysator.duha.data.model.call;

import java.util.List;

/** A scripted chat: its lines in order. */
public class FakeScript {
    private List<String> text;

    public List<String> getText() { return text; }
    public void setText(List<String> text) { this.text = text; }
}
