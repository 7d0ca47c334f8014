// Stand-in for the Facebook Audience Network SDK, which cannot be reached here: an ad.
package com.facebook.ads;

public interface Ad {
}
