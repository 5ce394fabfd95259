package trubroker

/**
 * Listener a listing adapter holds for its inline transactions row. The adapters only keep it;
 * no member of it is called yet.
 */
interface InlineTransactionCallback
