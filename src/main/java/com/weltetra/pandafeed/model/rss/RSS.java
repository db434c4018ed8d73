package com.weltetra.pandafeed.model.rss;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The rss element of an RSS 2.0 answer.
 */
@Root(name = "rss", strict = false)
public class RSS {

    @Element(name = "channel")
    private Channel channel;

    public Channel getChannel() {
        return channel;
    }
}
