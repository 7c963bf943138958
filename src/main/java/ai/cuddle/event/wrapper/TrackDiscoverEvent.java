/*
 * Describes one trackboard for display: its id and name, its tracks as a PillsDomain, a grid or
 * list flag and a webview height. Each value has a getter and a setter over a public field. Until
 * they are set, isGrid is false, webviewHeight is 0.0 and the references are null.
 */
package ai.cuddle.event.wrapper;

import ai.cuddle.models.PillsDomain;

public class TrackDiscoverEvent {
    public boolean isGrid;
    public String trackboardId;
    public String trackboardName;
    public PillsDomain tracks;
    public double webviewHeight;

    /**
     * The getter is named getIsGrid rather than isGrid, so accessors that look up the usual
     * boolean name won't find it.
     */
    public boolean getIsGrid() {
        return this.isGrid;
    }

    public String getTrackboardId() {
        return this.trackboardId;
    }

    public String getTrackboardName() {
        return this.trackboardName;
    }

    public PillsDomain getTracks() {
        return this.tracks;
    }

    public double getWebviewHeight() {
        return this.webviewHeight;
    }

    public void setIsGrid(boolean isGrid) {
        this.isGrid = isGrid;
    }

    public void setTrackboardId(String trackboardId) {
        this.trackboardId = trackboardId;
    }

    public void setTrackboardName(String trackboardName) {
        this.trackboardName = trackboardName;
    }

    public void setTracks(PillsDomain tracks) {
        this.tracks = tracks;
    }

    public void setWebviewHeight(double webviewHeight) {
        this.webviewHeight = webviewHeight;
    }
}
