/*
 * Maps the channel element of an RSS feed onto Java objects for the Simple XML framework, keeping
 * only its item entries. Both classes are lenient. strict false skips any element that has no
 * matching field. required false leaves a field null when its element is absent, so a feed with no
 * items yields a null itemList rather than an empty one.
 */
package com.weltetra.pandafeed.model.rss;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import java.util.List;

@Root(name = "channel", strict = false)
public class Channel {

    /**
     * inline true reads item elements that sit directly under channel, with no wrapping list
     * element.
     */
    @ElementList(entry = "item", inline = true, required = false)
    public List<Item> itemList;

    @Root(name = "item", strict = false)
    public static class Item {

        @Element(name = "title", required = false)
        private String title;

        @Element(name = "link", required = false)
        private String link;

        /**
         * The namespace prefixes tie creator, encoded and commentRss to their RSS extension
         * modules, so elements such as dc:creator and content:encoded land in these fields.
         */
        @Namespace(prefix = "dc", reference = "http://purl.org/dc/elements/1.1/")
        @Element(name = "creator", required = false)
        private String creator;

        @Element(name = "description", required = false, data = true)
        private String description;

        @Namespace(prefix = "content", reference = "http://purl.org/rss/1.0/modules/content/")
        @Element(name = "encoded", required = false, data = true)
        private String encoded;

        @Namespace(prefix = "wfw", reference = "http://wellformedweb.org/CommentAPI/")
        @Element(name = "commentRss", required = false)
        private String commentRss;

        @Element(name = "guid", required = false)
        private String guid;

        @Element(name = "pubDate", required = false)
        private String pubDate;

        /**
         * Each repeated category element adds one string, in document order. When there are none,
         * the list stays null.
         */
        @ElementList(entry = "category", inline = true, required = false)
        private List<String> categories;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getCreator() {
            return creator;
        }

        public String getDescription() {
            return description;
        }

        public String getEncoded() {
            return encoded;
        }

        public String getCommentRss() {
            return commentRss;
        }

        public String getGuid() {
            return guid;
        }

        public String getPubDate() {
            return pubDate;
        }

        public List<String> getCategories() {
            return categories;
        }
    }
}
