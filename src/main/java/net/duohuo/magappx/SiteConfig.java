/*
 * Default hosts for the friends and paid column features, on which API builds URLs.
 */
package net.duohuo.magappx;

/** The site's other hosts, served by Ioc; each ends with "/" (API appends paths to them). */
public class SiteConfig {
    public String make_friends_domain = "https://friends.community.example/";
    public String pay_column_domain = "https://column.community.example/";
}
