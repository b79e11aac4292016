package com.syritra.event.core;

/** A source of tracking parameters. */
public interface ITrackModel {
    void fillTrackParams(TrackParams trackParams);
}
