package sd.dispatch.chat

import sd.dispatch.domain.chat.models.Message

/**
 * EventBus event for a chat message that reached the app outside the chat socket.
 */
class NewMessageEvent(val message: Message)
