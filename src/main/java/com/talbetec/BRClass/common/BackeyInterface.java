package com.talbetec.BRClass.common;

/**
 * Implemented by views added with addContentView that want the back key: BaseActivity hands the
 * press to the newest such view.
 */
public interface BackeyInterface
{
	void eventBackkey();
}
