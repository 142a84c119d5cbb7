/*
 * Button area for an animation: set up from AnimationInfo, then keyed by its animation URL
 * instead, starting fully faded in.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.binding.Log;

public class ButtonAnimationArea
	extends ButtonAreaBase
{
	public ButtonAnimationArea(AnimationInfo animationInfo)
	{
		super();
		ButtonAreaBase.init(this, animationInfo);
		fadeIn = 1;

		{
			String rawUrl = animationInfo.animationUrl;
			Log.debug("ButtonAnimationArea", "GIF: animation resourceUrl = " + rawUrl);
			resourceKey = ImageResourceUrlKey.fromUrl(rawUrl);
		}
	}
}
