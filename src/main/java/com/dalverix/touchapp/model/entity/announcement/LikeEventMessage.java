package com.dalverix.touchapp.model.entity.announcement;

/**
 * Not Serializable, unlike the entity classes alongside it.
 */
public class LikeEventMessage {

	private int position;
	private int count;
	/**
	 * The capitalised field is read and written only through isLiked and setLiked.
	 */
	private boolean Liked;
	private boolean onTouch;

	private int fromModule;
	private boolean showLiked;

	/**
	 * The four-argument form leaves showLiked false. Neither constructor sets onTouch, so it stays
	 * false until setOnTouch is called.
	 */
	public LikeEventMessage(int position, int count, boolean Liked, int fromModule) {

		this.position = position;
		this.count = count;
		this.Liked = Liked;
		this.fromModule = fromModule;

	}

	// overload
	public LikeEventMessage(int position, int count, boolean Liked, int fromModule, boolean showLiked) {

		this.position = position;
		this.count = count;
		this.Liked = Liked;
		this.fromModule = fromModule;
		this.showLiked = showLiked;

	}

	/**
	 * @return the position
	 */
	public int getPosition() {

		return position;
	}

	/**
	 * @param position
	 *            the position to set
	 */
	public void setPosition(int position) {

		this.position = position;
	}

	/**
	 * @return the count
	 */
	public int getCount() {

		return this.count;
	}

	/**
	 * @param count
	 *            the count to set
	 */
	public void setCount(int count) {

		this.count = count;
	}

	public boolean isLiked() {

		return Liked;
	}

	public void setLiked(boolean isLiked) {

		this.Liked = isLiked;
	}

	public int getFromModule() {

		return fromModule;
	}

	public void setFromModule(int fromModule) {

		this.fromModule = fromModule;
	}

	/**
	 * @return the showLiked
	 */
	public boolean isShowLiked() {

		return showLiked;
	}

	/**
	 * @param showLiked
	 *            the showLiked to set
	 */
	public void setShowLiked(boolean showLiked) {

		this.showLiked = showLiked;
	}

	/**
	 * @return the onTouch
	 */
	public boolean isOnTouch() {

		return onTouch;
	}

	/**
	 * @param onTouch
	 *            the onTouch to set
	 */
	public void setOnTouch(boolean onTouch) {

		this.onTouch = onTouch;
	}

}
