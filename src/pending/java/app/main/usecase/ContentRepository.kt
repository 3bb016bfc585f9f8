package app.main.usecase

// Marker interface
interface ContentRepository
