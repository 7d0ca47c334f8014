// Stand-in for the Facebook Audience Network SDK, which cannot be reached here: a failed load.
package com.facebook.ads;

public class AdError {
}
