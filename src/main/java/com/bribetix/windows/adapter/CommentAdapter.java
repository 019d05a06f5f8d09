/*
 * Lists comments, showing each comment's text, nickname, service and skill scores, and avatar.
 * Rows are reused through a CommentViewHolder kept in each view's tag, so findViewById runs only
 * once per inflated row. The avatar is loaded through ImageLoader with CommentImageCallback and
 * the row's avatar view. A bitmap returned at once is scaled to a fixed size chosen from the
 * screen width.
 */
package com.bribetix.windows.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Comment;
import com.bribetix.windows.util.ImageLoadCallback;
import com.bribetix.windows.util.ImageLoader;

import java.util.List;

public final class CommentAdapter extends BaseAdapter {
	private ImageLoadCallback imageCallback = new CommentImageCallback(this);

	private Context context;

	private List<Comment> comments;

	private ListView listView;

	private int screenWidth;

	public CommentAdapter(Context context, List<Comment> comments,
			ListView listView, int screenWidth) {
		this.context = context;
		this.comments = comments;
		this.listView = listView;
		this.screenWidth = screenWidth;
	}

	public int getCount() {
		return comments.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		if (convertView == null) {
			holder = new CommentViewHolder(this);
			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_comment, null);
			holder.comment = (TextView) convertView
					.findViewById(R.id.text_comment_comment);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.image_comment_avatar);
			holder.nickName = (TextView) convertView
					.findViewById(R.id.text_comment_nick);
			holder.service = (TextView) convertView
					.findViewById(R.id.text_comment_service);
			holder.skill = (TextView) convertView
					.findViewById(R.id.text_comment_skill);
			// The tag links the row to its holder; the else branch below relies on it for recycled
			// rows.
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		Comment comment = comments.get(position);
		holder.comment.setText(comment.getComment());
		holder.nickName.setText(comment.getNick_name());
		// String.valueOf turns the scores into text. An int passed straight to setText would be
		// taken as a string resource id.
		holder.service.setText(String.valueOf(comment.getService()));
		holder.skill.setText(String.valueOf(comment.getSkill()));
		String pic = comment.getPic();
		// The cache path is the cache directory followed by the MD5 of the picture URL.
		String path = ImageLoader.getImageCacheDir()
				.concat(ImageLoader.md5(pic));
		Bitmap bitmap = ImageLoader.loadBitmap(path, pic, imageCallback,
				holder.avatar);
		// With no bitmap the avatar is left as it was. A later callback sets the bitmap
		// without this scaling.
		if (bitmap != null) {
			// A width of 320 gives a 50x49 avatar; any other width gives 69x69.
			if (screenWidth == 320) {
				bitmap = Bitmap.createScaledBitmap(bitmap, 50, 49, false);
				holder.avatar.setImageBitmap(bitmap);
			} else {
				bitmap = Bitmap.createScaledBitmap(bitmap, 69, 69, false);
				holder.avatar.setImageBitmap(bitmap);
			}
		}
		return convertView;
	}

}
