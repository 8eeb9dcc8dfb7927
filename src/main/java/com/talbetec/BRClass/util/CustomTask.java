package com.talbetec.BRClass.util;

import android.os.AsyncTask;

/**
 * AsyncTask that hands its work to a listener: doing() runs on a background thread and ended()
 * gets its result on the main thread.
 */
public class CustomTask extends AsyncTask<Object, Void, Object>
{
	public interface OnCustomTaskListener
	{
		Object doing(Object... params);
		void ended(Object object);
	}

	private OnCustomTaskListener m_listener;

	public CustomTask(OnCustomTaskListener listener)
	{
		m_listener = listener;
	}

	/**
	 * Same as execute(params); params may be null.
	 */
	public void start(Object... params)
	{
		execute(params);
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		return m_listener.doing(params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		m_listener.ended(result);
	}
}
