${resource}
${exception}
