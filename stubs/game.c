/* Stand-in for the native game library libgame.so (engine and game code): empty, so that loadLibrary succeeds. */
