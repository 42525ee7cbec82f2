// Stand-in for the advert SDK com.bytedance.sdk.openadsdk (Pangle/CSJ, not served here): the base
// of the app's controller of what the SDK may collect.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
}
