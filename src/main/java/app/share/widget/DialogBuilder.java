/*
 * Lists one folder in a ListView and lets the user walk into subfolders and choose a file.
 * onCreate builds a FileListAdapter and its row-click handler, hands the list to the dialog and
 * then calls refresh(). Every later click changes folder or selectedFile and calls refresh()
 * again, which lists the folder again and copies the selection into the adapter. FilePickerDialog
 * reads folder and selectedFile when OK is pressed. refresh() needs the adapter that onCreate
 * makes, and setButton has to come before onCreate for its non-closing click handler to be put in
 * place.
 */
package app.share.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import b.b.k.k_2;
import b.s.c.j_2;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;

/**
 * The picker's dialog: lists one folder; a row click enters a folder or selects a file.
 */
public class DialogBuilder extends k_2 {
	/**
	 * Carries the context the dialog is built on and the folder it opens in first.
	 */
	public static class PickerConfig {
		public final Context context;
		public final File folder;

		public PickerConfig(Context context, File folder) {
			this.context = context;
			this.folder = folder;
		}
	}

	public static class ItemHolder {
		/**
		 * Written by getView every time a row is bound, so a reused row's click listeners see the
		 * position it shows now.
		 */
		public int position;

		public int getItemPosition() {
			return position;
		}
	}

	public class FileListAdapter extends BaseAdapter {
		/**
		 * Starts empty, so the list shows no rows until the first refresh().
		 */
		public File[] files = new File[0];
		public File selectedFile;
		public AdapterView.OnItemClickListener onItemClickListener;
		public AdapterView.OnItemLongClickListener onItemLongClickListener;

		@Override
		public int getCount() {
			return files.length;
		}

		@Override
		public Object getItem(int position) {
			return files[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Only a freshly made row gets padding, a holder and click listeners; a reused
			// convertView already has all three.
			TextView row = (TextView) convertView;
			if (row == null) {
				row = new TextView(parent.getContext());
				int padding = j_2.a(parent.getContext(), 16);
				row.setPadding(padding, padding, padding, padding);
				ItemHolder holder = new ItemHolder();
				row.setTag(holder);
				row.setOnClickListener(new ItemClickListener(this, holder));
				row.setOnLongClickListener(new ItemLongClickListener(this, holder));
			}
			((ItemHolder) row.getTag()).position = position;
			File file = files[position];
			// Folders get a trailing separator, e.g. the folder sub shows as "sub/".
			row.setText(file.isDirectory() ? file.getName() + File.separator : file.getName());
			// File.equals compares paths; the 0 background clears a highlight that a reused row
			// may still carry from another file.
			boolean selected = file.equals(selectedFile);
			row.setActivated(selected);
			row.setBackgroundColor(selected ? 0x6633b5e5 : 0);
			return row;
		}
	}

	/**
	 * When true, refresh() keeps only directories, so no file can become selected by a click.
	 */
	public final boolean isForDirectories;
	public File folder;
	/**
	 * Set only by clicking a file, and not cleared by entering another folder, so a file picked
	 * earlier stays selected.
	 */
	public File selectedFile;
	public FileListAdapter fileListAdapter;
	public DialogInterface.OnClickListener extraButtonListener;

	public DialogBuilder(PickerConfig config, boolean isForDirectories) {
		super(config.context);
		this.folder = config.folder;
		this.isForDirectories = isForDirectories;
	}

	/**
	 * Adds a button with that text; a click on it leaves the dialog open.
	 */
	public void setButton(int textRes, DialogInterface.OnClickListener listener) {
		// Kept so that onCreate can put its own click handler on the neutral button in place of
		// the dialog's default one.
		extraButtonListener = listener;
		setButton(BUTTON_NEUTRAL, getContext().getText(textRes), listener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The adapter only exists from here on, so refresh() would hit a null fileListAdapter if
		// it were called before onCreate.
		fileListAdapter = new FileListAdapter();
		fileListAdapter.onItemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				File file = fileListAdapter.files[position];
				// A directory row navigates into that folder, a file row becomes the selection,
				// and both cases list the folder again.
				if (file.isDirectory()) folder = file;
				else selectedFile = file;
				refresh();
			}
		};
		ListView list = new ListView(getContext());
		list.setAdapter(fileListAdapter);
		setView(list);
		super.onCreate(savedInstanceState);
		// Replaces the neutral button's click handling so the listener runs and the dialog stays
		// open; a setButton call made after onCreate misses this step.
		if (extraButtonListener != null)
			getButton(BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					extraButtonListener.onClick(DialogBuilder.this, BUTTON_NEUTRAL);
				}
			});
		refresh();
	}

	/**
	 * Lists the folder again and marks the selection.
	 */
	public void refresh() {
		setTitle(folder.getPath());
		File[] files = folder.listFiles(new FileFilter() {
			@Override
			public boolean accept(File file) {
				// In folder mode files are dropped; otherwise every entry passes, hidden ones
				// included.
				return !isForDirectories || file.isDirectory();
			}
		});
		// listFiles returns null when the folder is missing or cannot be read; an empty list is
		// shown then.
		if (files == null) files = new File[0];
		// Sorted in path order, e.g. a.wav, b.png, sub.
		Arrays.sort(files);
		fileListAdapter.files = files;
		// Copied on each refresh so getView can highlight the selected file.
		fileListAdapter.selectedFile = selectedFile;
		fileListAdapter.notifyDataSetChanged();
	}
}
