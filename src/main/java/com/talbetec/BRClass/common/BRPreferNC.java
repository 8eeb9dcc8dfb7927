package com.talbetec.BRClass.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences file with one shared editor. Every setter is applied at once, so a value is
 * kept even when no commit() follows; commit() writes the editor synchronously.
 */
public class BRPreferNC
{
	private SharedPreferences m_pref;
	private SharedPreferences.Editor m_editor;

	public BRPreferNC(Context context, String _name)
	{
		m_pref = context.getSharedPreferences(_name, Context.MODE_PRIVATE);
		m_editor = m_pref.edit();
	}

	public void commit()
	{
		m_editor.commit();
	}

	public String getString(String _key)
	{
		return m_pref.getString(_key, "");
	}

	public String getString(String _key, String _default)
	{
		return m_pref.getString(_key, _default);
	}

	public boolean getBoolean(String _key, boolean _default)
	{
		return m_pref.getBoolean(_key, _default);
	}

	public int getInt(String _key, int _default)
	{
		return m_pref.getInt(_key, _default);
	}

	public long getLong(String _key, long _default)
	{
		return m_pref.getLong(_key, _default);
	}

	public void setString(String _key, String _value)
	{
		m_editor.putString(_key, _value).apply();
	}

	public void setBoolean(String _key, boolean _value)
	{
		m_editor.putBoolean(_key, _value).apply();
	}

	public void setInt(String _key, int _value)
	{
		m_editor.putInt(_key, _value).apply();
	}

	public void setLong(String _key, long _value)
	{
		m_editor.putLong(_key, _value).apply();
	}
}
