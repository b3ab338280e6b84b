// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): a change of the map's centre and/or zoom.
package com.baidu.mapapi.map;

public final class MapStatusUpdate
{
    private final MapStatus change;

    MapStatusUpdate(MapStatus change)
    {
        this.change = change;
    }

    /** The status after this update: the parts it sets, the rest of current; zoom kept in 4..21. */
    MapStatus applyTo(MapStatus current)
    {
        float zoom = Float.isNaN(change.zoom) ? current.zoom : Math.max(4f, Math.min(21f, change.zoom));
        return new MapStatus(change.target != null ? change.target : current.target, zoom);
    }
}
