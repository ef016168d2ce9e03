/*
 * Keeps a process-wide catalogue of image files and their directories for a picker, with per-file
 * selection flags and a cap on how many images may be picked. MyFile records one file and can be
 * sent through a Parcel, and MyDir records one directory with a running file count. Code outside
 * this class fills m_allFiles and m_allDirs. It uses getMyDirId to look up a directory id while
 * counting a file into it, flips flags with changeSelectedFile or initFileState, and reads results
 * with getSelectedFilePaths and getSelectedCount. Every caller shares this state through static
 * fields.
 */
package com.hh.csipsimple.victory.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Vector;

public class FileContainer
{
	/**
	 * One file entry. Because it is parcelled, any new field must be added to writeToParcel and
	 * CREATOR at the same position.
	 */
	public static class MyFile implements Parcelable
	{
		int id 			= 0;
		long size 		= 0; 
		String dirName 	= "";
		String path 	= ""; 
		String name 	= "";
		int dirId 		= 0;
		boolean  isSelected = false;
		public int getId()
		{
			return id;
		}
		public void setId(int id)
		{
			this.id = id;
		}
		public long getSize()
		{
			return size;
		}
		public void setSize(long size)
		{
			this.size = size;
		}
		public String getPath()
		{
			return path;
		}
		public void setPath(String path)
		{
			this.path = path;
		}
		public String getName()
		{
			return name;
		}
		public void setName(String name)
		{
			this.name = name;
		}
		public String getDirName()
		{
			return dirName;
		}
		/**
		 * Sets path to the whole string and takes name and dirName from the last two
		 * slash-separated parts. For example, "/sdcard/DCIM/a.jpg" splits into "", "sdcard",
		 * "DCIM", "a.jpg", giving name "a.jpg" and dirName "DCIM". With fewer than two parts, as
		 * for "a.jpg" or "DCIM/" (split drops the trailing empty part), it returns false and
		 * leaves name and dirName unchanged, though path is still overwritten. A null argument
		 * also returns false, because split throws and the exception is caught.
		 */
		public boolean setDirName(String fullPath)
		{
			boolean bResult = false;
			try
			{
				path = fullPath;
				String[] subs = fullPath.split("\\/");
				if(subs.length < 2)
				{
					bResult = false;
				}
				else
				{
					name = subs[subs.length - 1];
					dirName = subs[subs.length - 2];
					bResult = true;
				}	
			}
			catch (Exception e)
			{
			}
			
			return bResult;
		}
		public int getDirId()
		{
			return dirId;
		}
		
		public void setDirId(int dirId)
		{
			this.dirId = dirId;
		}
		public boolean isSelected()
		{
			return isSelected;
		}
		public void setSelected(boolean isSelected)
		{
			this.isSelected = isSelected;
		}
		public MyFile()
		{
			isSelected = false;
		}
		@Override
		public int describeContents()
		{
			return 0;
		}
		@Override
		public void writeToParcel(Parcel dest, int arg1)
		{
			// Fields go out in a fixed order that createFromParcel reads back exactly; changing
			// one side alone would shift every later value. The flag travels as an int, 1 for
			// selected.
			dest.writeInt(id);
			dest.writeLong(size);
			dest.writeString(dirName);
			dest.writeString(name);
			dest.writeString(path);
			dest.writeInt(dirId);
			dest.writeInt(isSelected ? 1 : 0);
		}
		
		public static final Parcelable.Creator<MyFile> CREATOR = new Creator<MyFile>()
		{
			@Override
			public MyFile createFromParcel(Parcel source)
			{
				MyFile info = new MyFile();
				info.id = source.readInt();
				info.size = source.readLong();
				info.dirName = source.readString();
				info.name = source.readString();
				info.path = source.readString();
				info.dirId = source.readInt();
				info.isSelected = (source.readInt() == 1);
				return info;
			}
			
			@Override
			public MyFile[] newArray(int size)
			{
				return new MyFile[size];
			}
		};
	}

	/**
	 * One directory entry; getMyDirId raises count each time a lookup matches this entry's path.
	 */
	public static class MyDir
	{
		int id 			= 0;
		String name 	= "";
		int count 		= 0;
		String mainPath = "";
		String path 	= "";
		int mainId 		= 0;
		public int getId()
		{
			return id;
		}
		public void setId(int id)
		{
			this.id = id;
		}
		public int getMainId()
		{
			return mainId;
		}
		public void setMainId(int mainId)
		{
			this.mainId = mainId;
		}
		public String getName()
		{
			return name;
		}
		public void setName(String name)
		{
			this.name = name;
		}
		public int getCount()
		{
			return count;
		}
		public void setCount(int count)
		{
			this.count = count;
		}
		public String getMainPath()
		{
			return mainPath;
		}
		public void setMainPath(String mainPath)
		{
			this.mainPath = mainPath;
		}
		public String getPath()
		{
			return path;
		}
		public void setPath(String path)
		{
			this.path = path;
		}
	}

	/**
	 * Shared lists filled outside this class; every static method below reads or changes them.
	 */
	public static Vector<MyFile> m_allFiles = new Vector<MyFile>();
	public static Vector<MyDir> m_allDirs = new Vector<MyDir>();
	/**
	 * Starts at -1, the same value getMyDirId returns when no directory matches.
	 */
	public static int m_curDirId = -1;
	
	/////////////////////////////////////////////////// 最大图片数量
	public static int MAX_SEL_COUNT = 9 ;
	
	/**
	 * Used only by getRemainCount; none of the selection methods here change it, so whoever
	 * selects images must keep it in step.
	 */
	public static int m_cSelImages = 0;
	/**
	 * Zero or negative values are ignored, so the cap keeps its previous value (9 by default).
	 */
	public static void setMaxSelCount(int MaxCount)
	{
		if(MaxCount > 0)
			MAX_SEL_COUNT = MaxCount;
	}
	
	public static int getRemainCount()
	{
		// Plain difference; for example, a cap of 9 with 3 selected leaves 6.
		return MAX_SEL_COUNT- m_cSelImages;
	}
	
	/**
	 * get MyDir id by path and increase its count, return -1 while path not exist
	 * 
	 * @param dirPath
	 * @return dir id, or -1
	 */
	public static int getMyDirId(String dirPath)
	{
		int nResult = -1;
		int nDirCnt = m_allDirs.size();
		for (int k = 0; k < nDirCnt; k++)
		{
			MyDir _myDir = m_allDirs.elementAt(k);
			// Paths are compared exactly, so "/a/b" and "/a/b/" are different directories. The
			// break means only the first match is counted, and each call counts once, so two calls
			// for one file count it twice.
			if (_myDir.getPath().equals(dirPath))
			{
				nResult = _myDir.getId();
				_myDir.setCount(_myDir.getCount() + 1);
				break;
			}
		}
		return nResult;
	}
	
	/**
	 * set image state
	 * 
	 * @param fileId image id
	 * @param bSelected whether image is selected
	 */
	public static void changeSelectedFile(int fileId, boolean bSelected)
	{
		if(m_allFiles != null) 
			for(MyFile j:m_allFiles)
			{
				// There is no break, so every entry carrying this id is updated, not just the
				// first.
				if(j.getId() == fileId)
					j.setSelected(bSelected);
			}
	}
	
	/**
	 * set image state
	 * 
	 * @param imgPath image path 
	 * @param bSelected whether image is selected
	 */
	public static void changeSelectedFile(String imgPath, boolean bSelected)
	{
		// A null, empty or blank path returns at once, so this overload never changes entries
		// whose path is blank.
		if ((m_allFiles == null)
				|| ((imgPath == null) || (imgPath.trim().equals(""))))
		{
			return;
		}

		for (MyFile j : m_allFiles) {
			if (j.getPath().equals(imgPath))
				j.setSelected(bSelected);
		}
	}
	
	public static void initFileState()
	{
		if(m_allFiles != null)
			for(MyFile j:m_allFiles)
			{
				// Clears every flag but leaves m_cSelImages as it is.
				j.setSelected(false);
			}
	}
	
	/**
	 * 获取已经选中的图片列表
	 * 
	 * @return 选中图片路径，无图片时为null
	 */
	public static ArrayList<String> getSelectedFilePaths()
	{
		ArrayList<String> arrPaths;
		// Returns null when the list is empty, but an empty list when files exist and none is
		// selected, so callers need both checks; paths keep the order of m_allFiles.
		if ((m_allFiles == null) || (m_allFiles.size() == 0))
			arrPaths = null;
		else
		{
			arrPaths = new ArrayList<String>();
			for (MyFile j : m_allFiles) {
				if (j.isSelected())
					arrPaths.add(j.getPath());
			}
		}
		return arrPaths;
	}
	public static int getSelectedCount()
	{
		// Counts flags on each call instead of reading m_cSelImages, so the two numbers can
		// differ.
		int nCount = 0;
		if(m_allFiles != null)
		for (MyFile j : m_allFiles) {
			if (j.isSelected())
				nCount++;
		}
			
		return nCount;
	}
	

}
